/*
 * Response type whose payload is a list of EstateBean.DataBean entries, reusing the single-estate
 * record type.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.bean.mian.EstateBean;

import java.io.Serializable;
import java.util.ArrayList;

public class EstateAllBean extends BaseResponse<ArrayList<EstateBean.DataBean>> implements Serializable {
}
