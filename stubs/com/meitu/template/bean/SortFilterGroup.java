// Stand-in for the outside meitu template library's filter group built for sorting (e.g. the collected
// filters).
package com.meitu.template.bean;

public class SortFilterGroup extends FilterGroup {
}
