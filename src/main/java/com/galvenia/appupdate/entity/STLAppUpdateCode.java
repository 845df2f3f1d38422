/*
 * Groups integer status codes 2000 through 2008 for download, notification, dialog and
 * update-check connection states, under a subclass of ApiException.ERROR that adds only constants.
 */
package com.galvenia.appupdate.entity;

import com.galvenia.common.rxhttp.exception.ApiException;

public class STLAppUpdateCode extends ApiException.ERROR {


    public static final int DOWNLOAD_START = 2000;
    public static final int DOWNLOAD_COMPLETE = 2001;
    public static final int UNKNOWN_ERROR = 2002;
    public static final int NOTIFICATION_PAUSE = 2003;
    public static final int NOTIFICATION_COMPLETE = 2004;
    public static final int NOTIFICATION_DOWNLOADING = 2005;
    public static final int NOTIFICATION_START = 2006;
    public static final int DIALOG_DOWNLOAD_DOWNLOADING = 2007;
    public static final int CHECK_UPDATE_NET_CONNECT_ERROR = 2008;

}
