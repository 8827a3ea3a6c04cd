package net.duohuo.magappx.chat.bean;

/**
 * A user found by the user search.
 */
public class SearchPeopleData extends FansData {
}
