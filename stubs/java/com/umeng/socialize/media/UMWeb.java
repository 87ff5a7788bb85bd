// Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served): a web page to share.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /**
     * The text handed to the share target: title, description, link and picture link, one a line.
     */
    public String toText() {
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{title, description, url, thumb == null ? null : thumb.getUrl()}) {
            if (line != null && !line.isEmpty()) {
                text.append(text.length() == 0 ? "" : "\n").append(line);
            }
        }
        return text.toString();
    }

    public String getTitle() {
        return title;
    }
}
