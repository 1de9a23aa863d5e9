/*
 * Read-only progress entry with getters only. Values come only from parsing.
 */
package com.xc.student.bean;

/**
 * Filling progress of one first-level node (manage/fillin/getProgress, progressList).
 */
public class NodeProgressBean {

    private int nodeId;
    private String nodeName;
    /**
     * Read together with finishedCount, e.g. finishedCount 2 and nodeCount 5. nodeCount can be 0,
     * so a ratio needs a zero check.
     */
    private int nodeCount;
    private int finishedCount;
    private int seq;

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getSeq() {
        return seq;
    }
}
