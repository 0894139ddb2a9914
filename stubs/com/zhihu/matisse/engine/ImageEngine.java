// Stand-in for Matisse's ImageEngine: loads the picker's thumbnails. The stand-in picker is the
// system's own, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
