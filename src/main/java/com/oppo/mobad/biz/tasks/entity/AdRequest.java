package com.oppo.mobad.biz.tasks.entity;

import com.elnorel.spycatsquad.XorCodec;

public final class AdRequest extends BaseEntity {

	private int type;

	private String title;

	private String subtitle;

	private String author;

	private int rank;

	private String url;

	private String imageUrl;

	private int width;

	private int height;

	private int duration;

	private String category;

	private String tag;

	private String source;

	private String extra;

	private String description;

	private String preview;

	private String link;

	private String icon;

	private String label;

	private int level;

	private int count;

	private int offset;

	private double latitude;

	private double longitude;

	private long timestamp;

	private int priority;

	private int retry;

	private float score;

	private String cover;

	private String button;

	private int mode;

	private boolean enabled;

	private String note;

	private String footer;

	private int sort;

	private String track;

	private String banner;

	public final int getRetry() {
		return retry;
	}

	public final float getScore() {
		return score;
	}

	public final String getCover() {
		return cover;
	}

	public final String getButton() {
		return button;
	}

	public final int getMode() {
		return mode;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getNote() {
		return note;
	}

	public final String getFooter() {
		return footer;
	}

	public final int getSort() {
		return sort;
	}

	public final String getTrack() {
		return track;
	}

	public final String getDescription() {
		return description;
	}

	public final String getPreview() {
		return preview;
	}

	public final String getBanner() {
		return banner;
	}

	public final int getType() {
		return type;
	}

	public final void setLatitude(final double latitude) {
		this.latitude = latitude;
	}

	public final void setScore(final float score) {
		this.score = score;
	}

	public final void setWidth(final int width) {
		this.width = width;
	}

	public final void setTimestamp(final long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public final void applyDefaultType() {
		this.type = 110;
	}

	public final void setLongitude(final double longitude) {
		this.longitude = longitude;
	}

	public final void setHeight(final int height) {
		this.height = height;
	}

	public final void setSubtitle(final String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getTitle() {
		return title;
	}

	public final void setDuration(final int duration) {
		this.duration = duration;
	}

	public final void setAuthor(final String author) {
		this.author = author;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setLevel(final int level) {
		this.level = level;
	}

	public final void setUrl(final String url) {
		this.url = url;
	}

	public final String getAuthor() {
		return author;
	}

	public final void setCount(final int count) {
		this.count = count;
	}

	public final void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final int getRank() {
		return rank;
	}

	public final void setOffset(final int offset) {
		this.offset = offset;
	}

	public final void setCategory(final String category) {
		this.category = category;
	}

	public final void applyDefaultRank() {
		this.rank = 313;
	}

	public final void setPriority(final int priority) {
		this.priority = priority;
	}

	public final void setTag(final String tag) {
		this.tag = tag;
	}

	public final String getUrl() {
		return url;
	}

	public final void setRetry(final int retry) {
		this.retry = retry;
	}

	public final void setSource(final String source) {
		this.source = source;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setMode(final int mode) {
		this.mode = mode;
	}

	public final void setExtra(final String extra) {
		this.extra = extra;
	}

	public final int getWidth() {
		return width;
	}

	public final void setSort(final int sort) {
		this.sort = sort;
	}

	public final void setLink(final String link) {
		this.link = link;
	}

	public final int getHeight() {
		return height;
	}

	public final void setIcon(final String icon) {
		this.icon = icon;
	}

	public final int getDuration() {
		return duration;
	}

	public final void setLabel(final String label) {
		this.label = label;
	}

	public final String getCategory() {
		return category;
	}

	public final void setCover(final String cover) {
		this.cover = cover;
	}

	public final String getTag() {
		return tag;
	}

	public final void setButton(final String button) {
		this.button = button;
	}

	public final String getSource() {
		return source;
	}

	public final void setNote(final String note) {
		this.note = note;
	}

	public final String getExtra() {
		return extra;
	}

	public final void setFooter(final String footer) {
		this.footer = footer;
	}

	public final String getLink() {
		return link;
	}

	public final void setTrack(final String track) {
		this.track = track;
	}

	public final String getIcon() {
		return icon;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final String getLabel() {
		return label;
	}

	public final void setPreview(final String preview) {
		this.preview = preview;
	}

	public final int getLevel() {
		return level;
	}

	public final void setBanner(final String banner) {
		this.banner = banner;
	}

	public final int getCount() {
		return count;
	}

	public final int getOffset() {
		return offset;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final int getPriority() {
		return priority;
	}

	@Override
	public final String toString() {
		return new StringBuilder(com.elnorel.spycatsquad.XorCodec.decode("", "")).append(type)
				.append(XorCodec.decode("", "")).append(title).append('\'')
				.append(XorCodec.decode("", "")).append(subtitle).append('\'')
				.append(XorCodec.decode("", "")).append(author).append('\'')
				.append(XorCodec.decode("", "")).append(rank)
				.append(XorCodec.decode("", "")).append(url).append('\'')
				.append(XorCodec.decode("", "")).append(imageUrl).append('\'')
				.append(XorCodec.decode("", "")).append(width)
				.append(XorCodec.decode("", "")).append(height)
				.append(XorCodec.decode("", "")).append(duration)
				.append(XorCodec.decode("", "")).append(category).append('\'')
				.append(XorCodec.decode("", "")).append(tag).append('\'')
				.append(XorCodec.decode("", "")).append(source).append('\'')
				.append(XorCodec.decode("", "")).append(extra).append('\'')
				.append(XorCodec.decode("", "")).append(description)
				.append('\'').append(XorCodec.decode("", ""))
				.append(preview).append('\'').append(XorCodec.decode("", ""))
				.append(link).append('\'').append(XorCodec.decode("", ""))
				.append(icon).append('\'').append(XorCodec.decode("", ""))
				.append(label).append('\'').append(XorCodec.decode("", ""))
				.append(level).append(XorCodec.decode("", ""))
				.append(count).append(XorCodec.decode("", "")).append(offset).append(XorCodec.decode(
				"", "")).append(latitude).append(XorCodec.decode("", ""))
				.append(longitude).append(XorCodec.decode("", ""))
				.append(timestamp).append(XorCodec.decode("", ""))
				.append(priority).append(XorCodec.decode("", "")).append(retry)
				.append(XorCodec.decode("", "")).append(score).append(XorCodec.decode("", ""))
				.append(cover).append('\'').append(XorCodec.decode("", ""))
				.append(button).append('\'').append(XorCodec.decode("", "")).append(mode)
				.append(XorCodec.decode("", "")).append(enabled)
				.append(XorCodec.decode("", "")).append(note).append('\'')
				.append(XorCodec.decode("", "")).append(footer).append('\'')
				.append(XorCodec.decode("", "")).append(sort).append(XorCodec.decode("", ""))
				.append(track).append('\'').append(XorCodec.decode("", "")).append(banner).append('}').toString();
	}
}
