/*
 * Same splash screen as InitActivity under another class name, adding nothing.
 */
package com.raldevia.youth.activity;

public class InitXActivity extends InitActivity
{
}
