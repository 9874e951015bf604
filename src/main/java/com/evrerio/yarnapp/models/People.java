/*
 * Person record stored through Realm, with an id, a name and three color strings. Its fields are
 * public and it has no bean getters or setters, so code may read them directly or through the
 * realmGet$/realmSet$ accessors. Direct writes skip the accessors.
 */
package com.evrerio.yarnapp.models;

import io.realm.RealmObject;
import io.realm.l;

public class People extends RealmObject implements l {

    public int id;
    public String name;
    public String textColor;
    public String bubbleColor;
    public String nameColor;

    /**
     * id starts at -1, so an unassigned person can be told apart from one with id 0.
     */
    public People() {
        realmSet$id(-1);
    }

    @Override
    public String realmGet$bubbleColor() {
        return bubbleColor;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nameColor() {
        return nameColor;
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public void realmSet$bubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    @Override
    public void realmSet$textColor(String textColor) {
        this.textColor = textColor;
    }
}
