/*
 * Response type whose payload is typed as a plain String.
 */
package com.app.longguan.property.bean.commenbean;

import com.app.longguan.property.base.net.BaseResponse;

public class RefarmtStringBean extends BaseResponse<String> {
}
