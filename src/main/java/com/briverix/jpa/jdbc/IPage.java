package com.briverix.jpa.jdbc;

import java.util.List;

/**
 * Read-only view of one page of a query result: the page's elements, total record count, page size
 * and the numbers of the first, last, neighbouring and current pages.
 */
@Deprecated
public interface IPage<E> {

	/**
	 * 判断是否首页
	 * 
	 * @return true 是 false 否
	 */
	boolean isFirstPage();

	/**
	 * 判断是否尾页
	 * 
	 * @return true 是 false 否
	 */
	boolean isLastPage();

	/**
	 * 是否有下一页
	 * 
	 * @return true 是 false 否
	 */
	boolean hasNextPage();

	/**
	 * 是否有前一页
	 * 
	 * @return true 是 false 否
	 */
	boolean hasPreviousPage();

	/**
	 * 取本页的元素列表
	 * 
	 * @return java.util.List ~ 当前页的元素列表
	 */
	List<E> getPageElements();

	/**
	 * 总记录数
	 * 
	 * @return 查询结果的总记录数
	 */
	int getTotalCount();

	/**
	 * 第一页
	 * 
	 * @return int 第一页的页号
	 */
	int getFirstPageNumber();

	/**
	 * 最后一页
	 * 
	 * @return int 最后一页的页号
	 */
	int getLastPageNumber();

	/**
	 * 下一页
	 * 
	 * @return int 下一页的页号
	 */
	int getNextPageNumber();

	/**
	 * 前一页
	 * 
	 * @return int 上一页的页号
	 */
	int getPreviousPageNumber();

	/**
	 * ~ 当前页
	 * 
	 * @return int 当前页的页号
	 */
	int getCurrPageNumber();

	/**
	 * ~
	 * 
	 * @return int 每页显示记录数
	 */
	int getPageSize();

}
