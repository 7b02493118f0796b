/*
 * Serializable FAQ entry whose stream form is defined by its own writeObject and readObject. The
 * two methods write and read the six fields in a fixed order: question, title, answer, category,
 * keywords, relatedLinks. No default field data is written, so both methods must change together
 * when a field is added or reordered. Otherwise reads misalign or fail with a ClassCastException.
 */
package com.torvanor.iagent.webservice.iHelp.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class FAQ  implements Serializable{
    public ArrayList<String> relatedLinks = new ArrayList<>();
    public String answer = "";
    public String question = "";
    public String category = "";
    public String keywords = "";
    public String title = "";

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // Values arrive exactly as written, so a field written as null reads back null instead of
        // its "" or empty-list default.
        question = (String) inputStream.readObject();
        title = (String) inputStream.readObject();
        answer = (String) inputStream.readObject();
        category = (String) inputStream.readObject();
        keywords = (String) inputStream.readObject();
        relatedLinks = (ArrayList<String>) inputStream.readObject();
    }
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
       outputStream.writeObject(question);
        outputStream.writeObject(title);
        outputStream.writeObject(answer);
        outputStream.writeObject(category);
        outputStream.writeObject(keywords);
        outputStream.writeObject(relatedLinks);
    }
}
