// Stand-in for the ycj video library's DataSourceListener: in the library it supplies the
// ExoPlayer data source factory (cache, HTTP) for a WholeMediaSource. No player is behind the
// stand-ins, so nothing is asked of it; an implementation only names itself as the source.
package chuangyuan.ycj.videolibrary.listener;

public interface DataSourceListener {
}
