/*
 * Carries one download event: a type from EventType and, when the four-argument constructor is
 * used, the bytes read, the total bytes and the file path.
 */
package com.galvenia.appupdate.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class STLAppUpdateEvent {
    /**
     * SOURCE retention keeps the annotation out of the compiled class, while its int fields can
     * still be used as constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {

        int START_DOWNLOAD = 1;
        int UPDATE_DOWNLOAD_PROGRESS = 2;
        int UPDATE_DOWNLOAD_COMPLETE = 3;
        int UPDATE_DOWNLOAD_ERROR = 4;


    }
    private int eventType ;

    private long readLength ;
    private long countLength ;
    private String filePath;

    public int getEventType() {
        return eventType;
    }

    public long getReadLength() {
        return readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Leaves readLength and countLength at 0 and filePath null.
     */
    public STLAppUpdateEvent(int eventType) {
        this.eventType = eventType;
    }

    public STLAppUpdateEvent(int eventType, long readLength, long countLength , String filePath ) {
        this.eventType = eventType;
        this.readLength = readLength;
        this.countLength = countLength;
        this.filePath = filePath;
    }
}
