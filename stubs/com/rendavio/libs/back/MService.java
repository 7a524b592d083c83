package com.rendavio.libs.back;

/** Stand-in for the maker's second background ad service: a plain service that stops itself. */
public class MService extends InterestService
{
}
