// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): VideoOptions.
// The per-view content description, made with a Builder.
package com.npaw.analytics.video;

/**
 * Holds the per-view content fields, filled only through Builder setters. Any field that is never
 * set stays null, and a null live lets VideoAdapter.isLive fall back to the player adapter. build
 * returns the builder's single instance rather than a copy, so setters called after build still
 * change the options already built.
 */
public class VideoOptions {
    private Boolean live;
    private String contentStreamingProtocol;
    private String contentPackage;
    private String contentType;
    private String contentPlaybackType;
    private String contentDrm;
    private String contentId;
    private String title;
    private String contentTitle;
    private String contentContractedResolution;
    private String contentLanguage;
    private String contentSubtitles;
    private String contentSeason;
    private String contentEpisodeTitle;
    private String contentChannel;
    private String program;
    private Boolean legacyErrorNames;
    private boolean delegateToAdAdapter;

    public Boolean getLive() { return live; }
    public String getContentStreamingProtocol() { return contentStreamingProtocol; }
    public String getContentPackage() { return contentPackage; }
    public String getContentType() { return contentType; }
    public String getContentPlaybackType() { return contentPlaybackType; }
    public String getContentDrm() { return contentDrm; }
    public String getContentId() { return contentId; }
    public String getTitle() { return title; }
    public String getContentTitle() { return contentTitle; }
    public String getContentContractedResolution() { return contentContractedResolution; }
    public String getContentLanguage() { return contentLanguage; }
    public String getContentSubtitles() { return contentSubtitles; }
    public String getContentSeason() { return contentSeason; }
    public String getContentEpisodeTitle() { return contentEpisodeTitle; }
    public String getContentChannel() { return contentChannel; }
    public String getProgram() { return program; }
    public Boolean getLegacyErrorNames() { return legacyErrorNames; }
    public boolean getDelegateToAdAdapter() { return delegateToAdAdapter; }

    public static class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setLive(boolean live) { options.live = live; return this; }
        public Builder setContentStreamingProtocol(String value) { options.contentStreamingProtocol = value; return this; }
        public Builder setContentPackage(String value) { options.contentPackage = value; return this; }
        public Builder setContentType(String value) { options.contentType = value; return this; }
        public Builder setContentPlaybackType(String value) { options.contentPlaybackType = value; return this; }
        public Builder setContentDrm(String value) { options.contentDrm = value; return this; }
        public Builder setContentId(String value) { options.contentId = value; return this; }
        public Builder setTitle(String value) { options.title = value; return this; }
        public Builder setContentTitle(String value) { options.contentTitle = value; return this; }
        public Builder setContentContractedResolution(String value) { options.contentContractedResolution = value; return this; }
        public Builder setContentLanguage(String value) { options.contentLanguage = value; return this; }
        public Builder setContentSubtitles(String value) { options.contentSubtitles = value; return this; }
        public Builder setContentSeason(String value) { options.contentSeason = value; return this; }
        public Builder setContentEpisodeTitle(String value) { options.contentEpisodeTitle = value; return this; }
        public Builder setContentChannel(String value) { options.contentChannel = value; return this; }
        public Builder setProgram(String value) { options.program = value; return this; }
        public Builder setLegacyErrorNames(Boolean value) { options.legacyErrorNames = value; return this; }
        public Builder setDelegateToAdAdapter(boolean value) { options.delegateToAdAdapter = value; return this; }

        public VideoOptions build() { return options; }
    }
}
