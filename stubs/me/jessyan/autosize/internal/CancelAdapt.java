// Stand-in for AndroidAutoSize (me.jessyan.autosize).
package me.jessyan.autosize.internal;

/** Marks an activity or fragment that keeps the system density. */
public interface CancelAdapt {
}
