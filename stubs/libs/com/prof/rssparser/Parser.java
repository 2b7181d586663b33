// Stand-in for the RSS parser's com.prof.rssparser.Parser (not served here): execute fetches the
// feed on a background thread (HttpURLConnection, so the JVM's proxy settings apply), reads its
// <item> elements with the JDK's DOM parser and hands the list, or the error, to the listener on
// the main thread.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

public class Parser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnTaskCompleted onComplete;

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    /** The listener may be set after this call: the outcome is posted to the main thread. */
    public void execute(String url) {
        new Thread(() -> {
            ArrayList<Article> articles;
            try {
                articles = fetch(url);
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (onComplete != null) {
                        onComplete.onError();
                    }
                });
                return;
            }
            mainHandler.post(() -> {
                if (onComplete != null) {
                    onComplete.onTaskCompleted(articles);
                }
            });
        }, "RssParser").start();
    }

    private static ArrayList<Article> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            Document document;
            try (InputStream in = connection.getInputStream()) {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            }
            ArrayList<Article> articles = new ArrayList<>();
            // Only title, link, description and pubDate are read here, from the direct children of
            // each item; the library's Article also carries fields such as author, image and
            // categories.
            NodeList items = document.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                Article article = new Article();
                article.setTitle(childText(item, "title"));
                article.setLink(childText(item, "link"));
                article.setDescription(childText(item, "description"));
                String pubDate = childText(item, "pubDate");
                if (pubDate != null) {
                    try {
                        article.setPubDate(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(pubDate.trim()));
                    } catch (ParseException ignored) {
                        // left null
                    }
                }
                articles.add(article);
            }
            return articles;
        } finally {
            connection.disconnect();
        }
    }

    private static String childText(Element item, String name) {
        for (Node child = item.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                return child.getTextContent();
            }
        }
        return null;
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }
}
