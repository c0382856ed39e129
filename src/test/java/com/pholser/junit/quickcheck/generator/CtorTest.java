package com.pholser.junit.quickcheck.generator;

import static org.junit.Assert.assertTrue;

import com.pholser.junit.quickcheck.From;
import com.pholser.junit.quickcheck.Property;
import com.pholser.junit.quickcheck.runner.JUnitQuickcheck;

import org.junit.runner.RunWith;

/** The tree's Ctor (src/main/java, ahead of the library's copy on the class path) builds instances through their constructor. */
@RunWith(JUnitQuickcheck.class)
public class CtorTest {

    public static class Truck {
        final int grossWeight;
        final boolean logging;

        public Truck(@InRange(minInt = 55000, maxInt = 75000) int grossWeight, boolean logging) {
            this.grossWeight = grossWeight;
            this.logging = logging;
        }
    }

    @Property(trials = 50)
    public void generatesTrucksWithinTheirParametersRange(@From(Ctor.class) Truck truck) {
        assertTrue(truck.grossWeight >= 55000 && truck.grossWeight <= 75000);
    }
}
