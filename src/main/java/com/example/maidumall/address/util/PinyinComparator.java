/*
 * Orders addresses by their initial letter, putting "@" before every other initial and "#" after
 * every other initial.
 */
package com.example.maidumall.address.util;

import com.example.maidumall.address.model.ItemAddressReq;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ItemAddressReq> {

    @Override
    public int compare(ItemAddressReq o1, ItemAddressReq o2) {
        //相同首字母视为相等，保证比较结果对称
        if (o1.getInitial().equals(o2.getInitial())) {
            return 0;
        }
        //我们需要判别#的本身，@的本身
        if (o1.getInitial().equals("@") || o2.getInitial().equals("#")) {
            return -1;
        } else if (o1.getInitial().equals("#") || o2.getInitial().equals("@")) {
            return 1;
        }
        else{//取首字母区分大小排序
            String pinyin1 = o1.getInitial();
            String pinyin2 = o2.getInitial();
            return pinyin1.compareTo(pinyin2);
        }
    }

}
