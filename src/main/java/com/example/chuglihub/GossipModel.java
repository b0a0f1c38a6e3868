/*
 * Holds one gossip's author, text, picture address and millisecond timestamp, read through getters
 * by the feed adapter and the timestamp comparator.
 */
package com.example.chuglihub;

/**
 * One gossip in the feed. An image gossip carries the address of its picture in imageUrl.
 */
public final class GossipModel {
    private String username;
    private String message;
    private String imageUrl;
    private long timestamp;

    /** Used by the database mapper, which then fills the fields. */
    public GossipModel() {
    }

    /**
     * Bit 4 of mask leaves imageUrl null and bit 8 stamps the current time, as when those
     * arguments are left out.
     */
    public GossipModel(String username, String message, String imageUrl, long timestamp, int mask, Object unused) {
        this.username = username;
        this.message = message;
        // Example: mask 12 with imageUrl "a" and timestamp 5 gives null and the current time; mask
        // 0 keeps "a" and 5.
        this.imageUrl = (mask & 4) != 0 ? null : imageUrl;
        this.timestamp = (mask & 8) != 0 ? System.currentTimeMillis() : timestamp;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
