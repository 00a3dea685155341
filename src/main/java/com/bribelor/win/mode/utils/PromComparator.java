/*
 * Comparator for PromBean promotions; swapping the arguments into Double.compare puts larger
 * conditions first, for example 100 before 50.
 */
package com.bribelor.win.mode.utils;

import com.bribelor.win.mode.bean.PromBean;

import java.util.Comparator;

public class PromComparator implements Comparator<PromBean> {

    @Override
    public int compare(PromBean promBean1, PromBean promBean2) {
        // Sorts by condition from high to low.
        return Double.compare(promBean2.getCondition(), promBean1.getCondition());
    }
}
