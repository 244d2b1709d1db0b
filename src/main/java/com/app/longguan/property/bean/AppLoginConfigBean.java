/*
 * The response reaches the tab list through two wrapper levels: DataBean holds item, and item
 * holds the tabs and the colour. Each tab has a type, a title and three icon sizes, and each size
 * keeps one image string for active and one for normal. Only getters exist, so callers read values
 * but never set them, and any field missing from the response keeps the Java default, null.
 */
package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bottom tab bar and main colour (appLoginConfigTheme); cached whole, so every nested class is
 * Serializable too.
 */
public class AppLoginConfigBean extends BaseResponse<AppLoginConfigBean.DataBean> implements Serializable {

    /**
     * Its sole field is item, so callers go through getItem before they can reach the tabs or the
     * colour.
     */
    public static class DataBean implements Serializable {

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {

            /**
             * A concrete ArrayList, which is itself Serializable, so the whole object graph can be
             * cached with the rest.
             */
            private ArrayList<MainTabbarsBean> mainTabbars;
            /**
             * Stored as the raw string; any parsing into a colour happens outside this class.
             */
            private String mainColor;

            public ArrayList<MainTabbarsBean> getMainTabbars() {
                return mainTabbars;
            }

            public String getMainColor() {
                return mainColor;
            }

            public static class MainTabbarsBean implements Serializable {

                private String type;
                private String title;
                /**
                 * A tab without icons returns null here.
                 */
                private IconsBean icons;

                public String getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public IconsBean getIcons() {
                    return icons;
                }

                /**
                 * Small, middle and big are separate classes with identical fields, so code must
                 * pick a size before it reads active or normal.
                 */
                public static class IconsBean implements Serializable {

                    private SmallBean small;
                    private MiddleBean middle;
                    private BigBean big;

                    public SmallBean getSmall() {
                        return small;
                    }

                    public MiddleBean getMiddle() {
                        return middle;
                    }

                    public BigBean getBig() {
                        return big;
                    }

                    public static class SmallBean implements Serializable {

                        private String active;
                        private String normal;

                        public String getActive() {
                            return active;
                        }

                        public String getNormal() {
                            return normal;
                        }
                    }

                    public static class MiddleBean implements Serializable {

                        private String active;
                        private String normal;

                        public String getActive() {
                            return active;
                        }

                        public String getNormal() {
                            return normal;
                        }
                    }

                    public static class BigBean implements Serializable {

                        private String active;
                        private String normal;

                        public String getActive() {
                            return active;
                        }

                        public String getNormal() {
                            return normal;
                        }
                    }
                }
            }
        }
    }
}
