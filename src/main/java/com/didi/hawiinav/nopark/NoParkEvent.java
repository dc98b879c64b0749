/*
 * Holds one no-park event on a route: state and flash codes, top and bottom text, and start, end
 * and icon positions with matching coordinate indexes. It also carries event, route and link ids,
 * a force-update flag, and ratio and offset values. Events are made only through the nested
 * Builder, whose chained setters fill a staging copy of every field and whose build() transfers
 * them into a new event. The event offers getters alone, so its fields stay as built. Any field
 * left unset on the builder carries the Java default of 0, false or null into the event.
 */
package com.didi.hawiinav.nopark;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    public static final int EVENT_KIND_3 = 3;
    public static final int EVENT_KIND_4 = 4;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 2;
    public static final int FLASH_SLOW = 1;
    public static final int FLASH_FAST = 1;
    /**
     * The state field is a plain int, so these STATE_ codes are conventions only; nothing in this
     * class checks that state is 0, 2 or 4.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_EXITED = 4;
    /**
     * Each position pairs with an index field (startPos with startCoorIdx, endPos with endCoorIdx,
     * iconPos with iconCoorIdx); the builder sets each one separately, so nothing keeps a pair
     * consistent.
     */
    private int endCoorIdx;
    private LatLng endPos;
    private int eventId;
    private int flashState;
    private int iconCoorIdx;
    private LatLng iconPos;
    private boolean forceUpdate;
    private long linkId;
    private String bottomContent;
    private String topContent;
    private int state;
    private int startCoorIdx;
    private float ratio;
    private float offset;
    private LatLng startPos;
    private long routeId;

    public int getState() {
        return this.state;
    }

    public int getFlashState() {
        return this.flashState;
    }

    public String getTopContent() {
        return this.topContent;
    }

    public String getBottomContent() {
        return this.bottomContent;
    }

    public LatLng getStartPos() {
        return this.startPos;
    }

    public int getStartCoorIdx() {
        return this.startCoorIdx;
    }

    public LatLng getEndPos() {
        return this.endPos;
    }

    public int getEndCoorIdx() {
        return this.endCoorIdx;
    }

    public int getIconCoorIdx() {
        return this.iconCoorIdx;
    }

    public LatLng getIconPos() {
        return this.iconPos;
    }

    public int getEventId() {
        return this.eventId;
    }

    public long getRouteId() {
        return this.routeId;
    }

    public long getLinkId() {
        return this.linkId;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    /**
     * Ratio and offset are readable here but left out of toString, so check them directly when
     * comparing events in logs.
     */
    public float getRatio() {
        return this.ratio;
    }

    public float getOffset() {
        return this.offset;
    }

    /**
     * Private so that outside code cannot create an event directly; Builder.build() is the only
     * way in.
     */
    private NoParkEvent() {
    }

    @Override
    public String toString() {
        // Prints every field except ratio and offset, so two events that differ only in those two
        // values give the same string; null text or positions print as null.
        return "NoParkEvent{state=" + this.state + ", flashState=" + this.flashState + ", topContent='" + this.topContent + "', bottomContent='" + this.bottomContent + "', startPos=" + this.startPos + ", startCoorIdx=" + this.startCoorIdx + ", endPos=" + this.endPos + ", endCoorIdx=" + this.endCoorIdx + ", iconCoorIdx=" + this.iconCoorIdx + ", iconPos=" + this.iconPos + ", eventId=" + this.eventId + ", routeId=" + this.routeId + ", linkId=" + this.linkId + ", forceUpdate=" + this.forceUpdate + '}';
    }

    /**
     * Every setter stores its argument unchecked and returns this, so calls chain, e.g. new
     * Builder().setEventId(7).setState(STATE_ACTIVE).build(); a later call to the same setter
     * overwrites the earlier value.
     */
    public static class Builder {
        private int endCoorIdx;
        private LatLng endPos;
        private int eventId;
        private int flashState;
        private int iconCoorIdx;
        private LatLng iconPos;
        private boolean forceUpdate;
        private long linkId;
        private String bottomContent;
        private String topContent;
        private int state;
        private int startCoorIdx;
        private float ratio;
        private float offset;
        private LatLng startPos;
        private long routeId;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setOffset(float offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Each call creates a new event and copies all sixteen builder fields into it. The builder
         * keeps its values, so it can be reused, and calling a setter afterwards does not alter
         * events already built.
         */
        public NoParkEvent build() {
            NoParkEvent noParkEvent = new NoParkEvent();
            noParkEvent.state = this.state;
            noParkEvent.topContent = this.topContent;
            noParkEvent.bottomContent = this.bottomContent;
            noParkEvent.startPos = this.startPos;
            noParkEvent.startCoorIdx = this.startCoorIdx;
            noParkEvent.ratio = this.ratio;
            noParkEvent.endPos = this.endPos;
            noParkEvent.endCoorIdx = this.endCoorIdx;
            noParkEvent.offset = this.offset;
            noParkEvent.iconPos = this.iconPos;
            noParkEvent.iconCoorIdx = this.iconCoorIdx;
            noParkEvent.flashState = this.flashState;
            noParkEvent.eventId = this.eventId;
            noParkEvent.routeId = this.routeId;
            noParkEvent.linkId = this.linkId;
            noParkEvent.forceUpdate = this.forceUpdate;
            return noParkEvent;
        }
    }
}
