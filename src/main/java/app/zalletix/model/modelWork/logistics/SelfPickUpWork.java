package app.zalletix.model.modelWork.logistics;

//SKELETON
public interface SelfPickUpWork {
}
