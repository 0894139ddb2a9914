package app.zalletix.model.event;

//SKELETON
public class OrderDetailEvent {
}
