/*
 * Event that copies each given path string into address in argument order. With no arguments the
 * list stays empty.
 */
package com.selvobex.jiaoyu.event;

import java.util.ArrayList;

public class FilesEvent {


    public ArrayList<String> address = new ArrayList<>();

    public FilesEvent(String... files) {
        for (int i = 0, length = files.length; i < length; i++) {
            address.add(files[i]);
        }
    }
}
