/*
 * Tracks running MapTask instances in two static maps shared by every instance: one maps request
 * ids to tasks, the other maps each task type to its latest request id. of() binds an instance to
 * one type. putTask draws a new id from a shared counter and makes it that type's current id.
 * cancelCurrent and cancelTask cancel a stored task and drop its task entry and the type's entry.
 */
package com.didi.hawiinav.maptask;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class TaskCache {
    public static final int TASK_TYPE_1 = 1;
    public static final int TASK_TYPE_2 = 2;
    public static final int TASK_TYPE_3 = 3;
    public static final int TASK_TYPE_4 = 4;
    public static final int TASK_TYPE_5 = 5;
    public static final int TASK_TYPE_6 = 6;
    public static final int TASK_TYPE_7 = 7;
    public static final int TASK_TYPE_8 = 8;
    public static final int TASK_TYPE_9 = 9;
    public static final int TASK_TYPE_10 = 10;
    public static final int TASK_TYPE_11 = 11;
    public static final int TASK_TYPE_12 = 12;
    public static final int TASK_TYPE_13 = 13;
    public static final int TASK_TYPE_14 = 14;
    public static final int TASK_TYPE_15 = 15;
    public static final int TASK_TYPE_16 = 16;
    public static final int TASK_TYPE_17 = 17;
    public static final int TASK_TYPE_18 = 18;
    public static final int TASK_TYPE_19 = 19;
    public static final int TASK_TYPE_20 = 20;
    public static final int TASK_TYPE_21 = 21;
    public static final int TASK_TYPE_22 = 22;
    public static final int TASK_TYPE_23 = 23;
    public static final int TASK_TYPE_24 = 24;
    /**
     * Starts at 1 so no issued id is 0, which is what SparseIntArray.get returns for a type with
     * no entry; cancelCurrent relies on that to detect "nothing recorded".
     */
    private static int sequence = 1;
    private static SparseArray<MapTask> tasks = new SparseArray<>();
    private static SparseIntArray taskTypes = new SparseIntArray();
    private int taskType;
    private final int slotA = 0;
    private final int slotB = 1;
    private final int slotC = 2;

    public static TaskCache of(int type) {
        return new TaskCache(type);
    }

    private TaskCache(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Records the task as this type's running task under a new request id, which it returns.
     */
    public int putTask(MapTask task) {
        int reqId = sequence++;
        tasks.put(reqId, task);
        // A second put for the same type replaces only the type's id; the earlier task stays in
        // tasks until it is cancelled by its own id.
        taskTypes.put(this.taskType, reqId);
        return reqId;
    }

    public void cancelCurrent() {
        int reqId = taskTypes.get(this.taskType);
        if (reqId != 0) {
            cancelTask(reqId);
        }
    }

    public void cancelTask(int requestId) {
        MapTask task = tasks.get(requestId);
        if (task != null) {
            task.cancel(true);
        }
        tasks.delete(requestId);
        // Drops this type's entry even when requestId is an older id; for example, cancelling id 3
        // while the type holds id 5 leaves task 5 in tasks, but cancelCurrent no longer finds it.
        taskTypes.delete(this.taskType);
    }

    private boolean isCancellable() {
        switch (this.taskType) {
            case TASK_TYPE_15:
            case TASK_TYPE_17:
            case TASK_TYPE_18:
                return false;
            case TASK_TYPE_16:
            default:
                return true;
        }
    }
}
