/*
 * Gson target for a parcel trace: the outer data object holds the trace list under a second data
 * key. Each TraceBean is one event that CourierAdapter shows.
 */
package com.lanmenex.app.model;

import java.util.List;

/**
 * 物流信息
 */
public class CourierBean {
    private int result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String com;
        private String nu;
        private List<TraceBean> data;

        public String getCom() {
            return com;
        }

        public String getNu() {
            return nu;
        }

        public List<TraceBean> getData() {
            return data;
        }
    }

    /**
     * context is the event text and time its timestamp, both kept as given text.
     */
    public static class TraceBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
