// Stand-in for the cutter build plugin's marker; here it only documents the side.
package ru.justagod.cutter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GradleSideOnly {
    GradleSide[] value();
}
