/*
 * Adds the given Person to a notification builder through Notification.Builder.addPerson.
 */
package app.notification;

import android.app.Notification;
import android.app.Person;

public final class NotificationHelper {
	public static void attachPerson(Notification.Builder builder, Person person) {
		builder.addPerson(person);
	}
}
