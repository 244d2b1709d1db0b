/*
 * Response type whose payload carries two int counts, score and ticket.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

public class CouponIntegralBean extends BaseResponse<CouponIntegralBean.DataBean> {
    public static class DataBean {
        /**
         * Both counts are ints, so an unset value reads as 0, never null.
         */
        private int score;
        private int ticket;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTicket() {
            return ticket;
        }

        public void setTicket(int ticket) {
            this.ticket = ticket;
        }
    }
}
