/*
 * Response type that uses BaseResponse raw, so no payload type is fixed.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

public class LoginOutBean extends BaseResponse {
}
