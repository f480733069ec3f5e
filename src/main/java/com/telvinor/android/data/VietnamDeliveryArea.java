/*
 * Holds one named delivery-area node: a display name, an id, a type code and a flag that marks
 * whether the node is an end node.
 */
package com.telvinor.android.data;

import java.io.Serializable;

@Deprecated
public class VietnamDeliveryArea implements Serializable {

    private static final long serialVersionUID = 2947954096241074602L;

    public final static String TYPE_CITY = "5";
    public final static String TYPE_DISTRICT = "22";

    public static final int NO_END_NODE = 0;
    public static final int END_NODE = 1;

    private String nodeName;
    private String nodeId;
    private String type;

    private int endNode;

    public VietnamDeliveryArea(String nodeName, String nodeId, int endNode, String type) {
        this.nodeName = nodeName;
        this.nodeId = nodeId;
        this.endNode = endNode;
        this.type = type;
    }

    /**
     * Leaves type null and sets endNode to -1, which matches neither NO_END_NODE nor END_NODE, so
     * an area built this way counts as neither until setEndNode runs.
     */
    public VietnamDeliveryArea() {
        this.nodeName = "";
        this.nodeId = "";
        this.endNode = -1;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setEndNode(int endNode) {
        this.endNode = endNode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getEndNode() {
        return endNode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
