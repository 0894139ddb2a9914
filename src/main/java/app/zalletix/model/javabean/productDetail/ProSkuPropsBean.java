/*
 * Describes one SKU property by an id, a name and an array of its values, each Value holding an
 * id, a name, a stock count and a group-activity flag as text. getStoreCount is the one place
 * where text becomes a number, through BaseParser.parseInt.
 */
package app.zalletix.model.javabean.productDetail;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A SKU property (such as colour) with its values.
 */
public class ProSkuPropsBean implements Serializable {
    private String propId;
    private String propName;
    private Value[] values;

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    /**
     * Returns the array itself, not a copy, so writing to its elements changes this property.
     */
    public Value[] getValues() {
        return values;
    }

    public void setValues(Value[] values) {
        this.values = values;
    }

    /**
     * A value of a property; storeCount is kept as text and read as a number.
     */
    public class Value implements Serializable {
        /**
         * Value is an inner, non-static class: every instance holds a reference to its enclosing
         * ProSkuPropsBean, so it can only be created with an outer instance, and serializing a
         * Value also serializes that outer property.
         */
        private String valueId;
        private String name;
        private String storeCount;
        private String isGroupActivity;

        public String getValueId() {
            return valueId;
        }

        public void setValueId(String valueId) {
            this.valueId = valueId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Parses the text on every call; with storeCount "12" this returns 12, while setStoreCount
         * takes the text form.
         */
        public int getStoreCount() {
            return BaseParser.parseInt(storeCount);
        }

        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        public String getIsGroupActivity() {
            return isGroupActivity;
        }
    }
}
