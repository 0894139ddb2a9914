// Stand-in for the Udesk SDK's Product: a goods card sent into a chat (name, picture, link and
// text lines).
package udesk.core.model;

import java.util.List;

public class Product {

    private String name;
    private String imgUrl;
    private String url;
    private List<ParamsBean> params;

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    /** One text line of the card. */
    public static class ParamsBean {

        private String text;
        private String color;
        private boolean fold;
        private boolean breakX;
        private int size;

        public void setText(String text) {
            this.text = text;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public void setBreakX(boolean breakX) {
            this.breakX = breakX;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
