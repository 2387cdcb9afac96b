/*
 * Checks under Robolectric that NotificationHelper.attachPerson puts a Person on a
 * Notification.Builder, so that the built notification carries it in its people-list extras.
 */
package app.notification;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void attachPersonAddsThePersonToTheNotification() {
        Notification.Builder builder = new Notification.Builder(RuntimeEnvironment.getApplication(), "compass");
        NotificationHelper.attachPerson(builder, new Person.Builder().setName("Ada").build());
        Notification notification = builder.build();
        // The people-list extra is read back typed as Person, and its first entry must have the
        // name given above.
        assertEquals("Ada", notification.extras.getParcelableArrayList(Notification.EXTRA_PEOPLE_LIST, Person.class).get(0).getName());
    }
}
