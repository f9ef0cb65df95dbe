/*
 * Keeps a queue of topic operations, stored in shared preferences as one string joined by the
 * separator. create builds a queue and loads it from the stored string while holding the deque's
 * lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final Executor executor;
    public final ArrayDeque<String> operations;

    public TopicOperationQueue(SharedPreferences preferences, Executor executor) {
        this.operations = new ArrayDeque<>();
        this.preferences = preferences;
        this.key = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue create(SharedPreferences preferences, Executor executor) {
        TopicOperationQueue topicQueue = new TopicOperationQueue(preferences, executor);

        synchronized (topicQueue.operations) {
            topicQueue.operations.clear();

            String operationQueue = topicQueue.preferences.getString(topicQueue.key, "");
            // Only a stored value that holds the separator is loaded; an empty or missing value
            // leaves the queue empty.
            if (!TextUtils.isEmpty(operationQueue) && operationQueue.contains(topicQueue.separator)) {
                // A limit of -1 keeps trailing empty pieces, which the loop below drops. For
                // example, "a,b," gives a, b and an empty piece, so two operations are queued.
                String[] operations = operationQueue.split(topicQueue.separator, -1);

                if (operations.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }

                for (String operation : operations) {
                    if (!TextUtils.isEmpty(operation)) {
                        topicQueue.operations.add(operation);
                    }
                }
            }

            return topicQueue;
        }
    }
}
