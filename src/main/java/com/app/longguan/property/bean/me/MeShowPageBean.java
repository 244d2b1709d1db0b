/*
 * Response type for a page built from floors, each holding function entries. The payload nests
 * four levels: DataBeanX holds one MyPageGroupDataBean, which holds a list of floor DataBeans.
 * Each floor has an id, a name and a list of FuncDataBean entries that carry a title, three icon
 * fields, a jump type and URL, and login and bind flags, all as Strings. Every level implements
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every nested class and the ArrayList that holds them are Serializable. If a field had a type
 * that is not Serializable, Java serialization would throw NotSerializableException whenever that
 * field is non-null.
 */
public class MeShowPageBean extends BaseResponse<MeShowPageBean.DataBeanX> implements Serializable {

    public static class DataBeanX implements Serializable {

        private MyPageGroupDataBean myPageGroupData;

        public MyPageGroupDataBean getMyPageGroupData() {
            return myPageGroupData;
        }

        public void setMyPageGroupData(MyPageGroupDataBean myPageGroupData) {
            this.myPageGroupData = myPageGroupData;
        }

        public static class MyPageGroupDataBean implements Serializable {
            /**
             * Gson reads the JSON key data into dataX. Renaming the Java field keeps parsing
             * intact, but changing the annotation value stops the list being read from data, and
             * it then stays null.
             */
            @SerializedName("data")
            private ArrayList<DataBean> dataX;

            public ArrayList<DataBean> getDataX() {
                return dataX;
            }

            public void setDataX(ArrayList<DataBean> dataX) {
                this.dataX = dataX;
            }

            /**
             * One floor entry with an id, a name and its list of function entries, each null until
             * set.
             */
            public static class DataBean implements Serializable {

                private String floorId;
                private String floorName;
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

                public ArrayList<FuncDataBean> getFuncData() {
                    return funcData;
                }

                public void setFuncData(ArrayList<FuncDataBean> funcData) {
                    this.funcData = funcData;
                }

                public static class FuncDataBean implements Serializable {

                    /**
                     * The bindRequired and loginRequired flags are Strings, not booleans, so their
                     * meaning depends on the text received and on how callers compare it.
                     */
                    private String bindRequired;
                    private String iconBig;
                    private String icon_small;
                    private String title;
                    private String jumpType;
                    private String jumpUrl;

                    /**
                     * Unlike the other setters in this class, this one returns this so that calls
                     * can be chained.
                     */
                    public FuncDataBean setJumpUrl(String jumpUrl) {
                        this.jumpUrl = jumpUrl;
                        return this;
                    }

                    public String getJumpUrl() {
                        return jumpUrl;
                    }

                    /**
                     * This field is declared between methods, but its place in the source does not
                     * affect Gson, which matches fields by name.
                     */
                    private String iconMiddle;

                    public String getJumpType() {
                        return jumpType;
                    }

                    public void setJumpType(String jumpType) {
                        this.jumpType = jumpType;
                    }

                    public String getBindRequired() {
                        return bindRequired;
                    }

                    public void setBindRequired(String bindRequired) {
                        this.bindRequired = bindRequired;
                    }

                    public String getIconBig() {
                        return iconBig;
                    }

                    public void setIconBig(String iconBig) {
                        this.iconBig = iconBig;
                    }

                    public String getIcon_small() {
                        return icon_small;
                    }

                    public void setIcon_small(String icon_small) {
                        this.icon_small = icon_small;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getIconMiddle() {
                        return iconMiddle;
                    }

                    public void setIconMiddle(String iconMiddle) {
                        this.iconMiddle = iconMiddle;
                    }

                    private String loginRequired;

                    public String getLoginRequired() {
                        return loginRequired;
                    }

                    public void setLoginRequired(String loginRequired) {
                        this.loginRequired = loginRequired;
                    }
                }
            }
        }
    }


}
