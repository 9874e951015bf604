/*
 * Wraps a single string, named episode, as its own Realm object; Stories names this class in its
 * OLD_EPISODES_TYPE constant. The no-argument constructor leaves episode null.
 */
package com.evrerio.yarnapp.models;

import io.realm.RealmObject;
import io.realm.x;

public class RealmString extends RealmObject implements x {
    private String episode;

    public RealmString() {
    }

    public RealmString(String episode) {
        this.realmSet$episode(episode);
    }

    public String getEpisode() {
        return realmGet$episode();
    }

    public void setEpisode(String episode) {
        realmSet$episode(episode);
    }

    @Override
    public String realmGet$episode() {
        return episode;
    }

    @Override
    public void realmSet$episode(String episode) {
        this.episode = episode;
    }
}
