package com.lannozo;

/**
 * Intentionally empty class.
 */
public class DataBindingTriggerClass {
}
