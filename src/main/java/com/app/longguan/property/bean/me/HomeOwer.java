package com.app.longguan.property.bean.me;

/**
 * Owner of a house in FamilyManageBean; ownerFlag "Y" means the current user is that owner.
 */
public class HomeOwer {

    /**
     * Compare as "Y".equals(ownerFlag) so that a missing flag, left null, does not throw.
     */
    private String ownerFlag;
    private String userName;
    private String phone;
    private String avatarUrl;

    public String getOwnerFlag() {
        return ownerFlag;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
