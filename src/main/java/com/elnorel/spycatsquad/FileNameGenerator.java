package com.elnorel.spycatsquad;

/** Makes the cache file name for an image uri. */
public interface FileNameGenerator {
    String generate(String imageUri);
}
