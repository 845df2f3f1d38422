/*
 * Gson-mapped, serializable payload of a host lookup: a version number, a base host and a list of
 * per-service entries, each with an id, a host and a certificate path.
 */
package com.galvenia.common.frontservice;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FrontServiceBean implements Serializable {

    //服务器此时对应的版本号
    @SerializedName("VersionNo")
    private int versionNo;

    //服务器对应的Host信息
    @SerializedName("ServiceInfos")
    private List<ServiceInfo> serviceInfos;

    @SerializedName("BaseHost")
    private String baseHost;

    public String getBaseHost() {
        return baseHost;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public List<ServiceInfo> getServiceInfos() {
        return serviceInfos;
    }

    public class ServiceInfo implements Serializable {

        @SerializedName("ServiceId")
        private int serviceId;

        @SerializedName("Host")
        private String host;

        @SerializedName("CertPath")
        private String certPath;

        /**
         * Unlike the other fields, this one has no SerializedName annotation, and only getHost
         * reads it.
         */
        private String IP;


        public int getServiceId() {
            return serviceId;
        }

        /**
         * Prefers IP over host whenever IP is non-empty, so a null or empty IP falls back to host.
         */
        public String getHost() {
            if (!TextUtils.isEmpty(IP)) {
                return IP;
            } else {
                return host;
            }
        }

        public String getCertPath() {
            return certPath;
        }
    }
}
