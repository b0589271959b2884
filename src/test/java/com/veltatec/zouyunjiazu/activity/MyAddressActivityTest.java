/*
 * Checks the address list and edit screens: adding from the list, editing through a row's edit
 * button, tapping a row, and deleting it. The second test runs the edit screen's checks, where
 * each refusal is reached by fixing the field before it.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.Address;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyAddressActivityTest extends BScreenTestBase {

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void addEditUseAndDelete() {
        loginB(PHONE);
        MyAddressActivity list = start(MyAddressActivity.class);
        click(list, R.id.add);
        EditAdressActivity add = start(EditAdressActivity.class, next());
        saveAddress(add, "张三");
        toast("添加成功！");

        // A fresh list screen loads the address just added.
        click(row(start(MyAddressActivity.class).recyclerview, 0).findViewById(R.id.edit));
        EditAdressActivity edit = start(EditAdressActivity.class, next());
        assertEquals("张三", edit.receiver.getText().toString());
        type(edit, R.id.receiver, "李四");
        menu(edit, R.id.editor);
        toast("修改成功！");

        list = start(MyAddressActivity.class);
        View row = row(list.recyclerview, 0);
        assertEquals("李四", name(row));
        assertEquals(1, list.adapter.getItemCount());
        // Tapping the row opens the edit screen with that address under the ADDRESS extra.
        click(row);
        Intent use = next();
        assertEquals(EditAdressActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("李四", ((Address) use.getSerializableExtra(EditAdressActivity.ADDRESS)).getUserName());

        click(row.findViewById(R.id.delete));
        toast("删除成功！");
        // Delete empties the adapter at once. A reopened list then reads the empty list back from
        // the server.
        assertEquals(0, list.adapter.getItemCount());
        MyAddressActivity again = start(MyAddressActivity.class);
        waitFor(() -> again.addressList != null);
        assertEquals(0, again.addressList.size());
    }

    @Test
    public void refusedInputs() {
        loginB(PHONE);
        EditAdressActivity edit = start(EditAdressActivity.class);
        // The checks run in order: receiver, phone format, then the region. The region is never
        // picked, so the last save stops there.
        menu(edit, R.id.editor);
        assertEquals("请填写收货人！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.receiver, "张三");
        type(edit, R.id.mphone, "12345");
        menu(edit, R.id.editor);
        assertEquals("请填写正确手机号码！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.mphone, "13700000000");
        type(edit, R.id.infoaddress, "1号楼");
        menu(edit, R.id.editor);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
