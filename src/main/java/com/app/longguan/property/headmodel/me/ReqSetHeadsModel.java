/*
 * Carries a single key/value pair for a settings option. The outer class binds BaseReqHeads to the
 * nested ReqBody, whose two String fields have setters that return this.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description :
 *     添加 设置选项的时候
 *      setKey 选项的key
 *      setValue 选项的value
 */

public class ReqSetHeadsModel extends BaseReqHeads<ReqSetHeadsModel.ReqBody>{

    // 请求mapper
    public static class ReqBody{
        private String setKey;

        public String getSetKey() {
            return setKey;
        }

        public ReqBody setSetKey(String setKey) {
            this.setKey = setKey;
            return this;
        }

        private String setValue;

        public String getSetValue() {
            return setValue;
        }

        /**
         * Either field may be left null, and the pair is not checked for consistency.
         */
        public ReqBody setSetValue(String setValue) {
            this.setValue = setValue;
            return this;
        }
    }
}
