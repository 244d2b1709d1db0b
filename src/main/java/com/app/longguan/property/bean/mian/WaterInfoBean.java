/*
 * Response type that uses BaseResponse raw, with no payload type fixed.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

public class WaterInfoBean extends BaseResponse {

}
