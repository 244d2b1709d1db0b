/*
 * Response type for a list of floors, each holding function entries. DataBean holds HomePageData,
 * a list of HomePageDataBean, and each of those has an id, a name, an index and a list of
 * FuncDataBean. FuncDataBean carries three image URL fields, login and bind flags, a title and a
 * jump type, all as Strings. None of these classes is Serializable, unlike the similar
 * MeShowPageBean tree.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

public class MainShowBean extends BaseResponse<MainShowBean.DataBean> {


    public static class DataBean {
        /**
         * The field name starts with a capital letter and has no SerializedName annotation, so
         * under Gson's default naming the JSON key must be exactly HomePageData.
         */
        private ArrayList<HomePageDataBean> HomePageData;

        public ArrayList<HomePageDataBean> getHomePageData() {
            return HomePageData;
        }

        public void setHomePageData(ArrayList<HomePageDataBean> homePageData) {
            // No this. is needed here, because Java names are case-sensitive: homePageData is the
            // parameter and HomePageData is the field.
            HomePageData = homePageData;
        }

        public static class HomePageDataBean {

            private String floorId;
            private String floorName;
            /**
             * floorIndex is a String, so sorting floors by it compares text, and "10" sorts before
             * "2" unless the values are parsed to numbers first.
             */
            private String floorIndex;
            private ArrayList<FuncDataBean> funcData;

            public String getFloorId() {
                return floorId;
            }

            public void setFloorId(String floorId) {
                this.floorId = floorId;
            }


            public String getFloorName() {
                return floorName;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public String getFloorIndex() {
                return floorIndex;
            }

            public void setFloorIndex(String floorIndex) {
                this.floorIndex = floorIndex;
            }

            public ArrayList<FuncDataBean> getFuncData() {
                return funcData;
            }

            public void setFuncData(ArrayList<FuncDataBean> funcData) {
                this.funcData = funcData;
            }

            public static class FuncDataBean {

                /**
                 * The three image fields also start with capitals, and their spellings differ:
                 * BigImgUrl and MiddleImgUrl against SmallImageUrl. Each JSON key must match its
                 * own field's spelling.
                 */
                private String BigImgUrl;
                private String MiddleImgUrl;
                private String SmallImageUrl;
                /**
                 * Both flags are Strings, so callers compare text rather than booleans, and a
                 * value that is never set stays null.
                 */
                private String bindRequired;
                private String loginRequired;
                private String title;
                private String jumpType;

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getSmallImageUrl() {
                    return SmallImageUrl;
                }

                public void setSmallImageUrl(String smallImageUrl) {
                    SmallImageUrl = smallImageUrl;
                }

                public String getBindRequired() {
                    return bindRequired;
                }

                public void setBindRequired(String bindRequired) {
                    this.bindRequired = bindRequired;
                }



                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMiddleImgUrl() {
                    return MiddleImgUrl;
                }

                public void setMiddleImgUrl(String middleImgUrl) {
                    MiddleImgUrl = middleImgUrl;
                }



                public String getLoginRequired() {
                    return loginRequired;
                }

                public void setLoginRequired(String loginRequired) {
                    this.loginRequired = loginRequired;
                }

                public String getBigImgUrl() {
                    return BigImgUrl;
                }

                public void setBigImgUrl(String bigImgUrl) {
                    BigImgUrl = bigImgUrl;
                }
            }
        }
    }
}
