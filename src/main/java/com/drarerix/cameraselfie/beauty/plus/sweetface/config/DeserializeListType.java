/*
 * Gson type token for List<Integer> that TimeoutEventTracker uses to parse the stored list; the
 * owner field is only held.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeserializeListType extends TypeToken<List<Integer>> {
    final TimeoutEventTracker owner;

    DeserializeListType(TimeoutEventTracker owner) {
        this.owner = owner;
    }
}
