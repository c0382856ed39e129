/*
 * Checks that the business list shows only the signed-in user's businesses, and that tapping a row
 * opens that business in BusinessProfileActivity for editing. Rows are children of a LinearLayout,
 * and each row's text joins the business name and its EIN in parentheses. The chosen business
 * reaches the next screen through CommonDataBean, while the intent carries only the edit flags.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalin.CommonDatas.CommonDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import webapi.Business;
import webapi.User;

public class MyBusinessProfileTest extends AppTest {

    @Test
    public void listsTheUsersBusinessesAndOpensOneForEditing() throws Exception {
        User user = signedInUser();
        Business freight = server.store().addBusiness(user.userId, "Road Freight LLC");
        freight.ein = "12-3456789";
        Business harbor = server.store().addBusiness(user.userId, "Harbor Partners");
        harbor.ein = "98-7654321";
        // A business owned by another user must not appear, which the child count of 2 proves.
        server.store().addBusiness(server.store().addUser("otherowner", "secret2", "other@example.com", "S").userId, "Not Mine Inc");

        MyBusinessProfile screen = Robolectric.buildActivity(MyBusinessProfile.class).setup().get();
        settle();
        LinearLayout list = screen.findViewById(R.id.business_list_layout);
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());
        View harborRow = findText(list, "Harbor Partners (98-7654321)");
        assertNotNull(harborRow);

        ((View) harborRow.getParent()).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("Edit", false));
        // Here new_user is the string "false", unlike the "true" sent after a first sign-in.
        assertEquals("false", edit.getStringExtra("new_user"));
        assertEquals(harbor.businessInfoId, CommonDataBean.getBusinessId());
    }
}
