/*
 * Holds the grouped results of one keyword search and turns the complaint, news and question
 * groups into list item beans. Each converter builds a fresh mutable list and maps every source
 * entry in order. A null or empty source gives an empty list. Complaints and questions both become
 * SearchQuestionComplainBean and differ only in the last constructor argument.
 */
package com.bv.official.business.api.bean.home

data class SearchBean(
    val brokerList: List<SearchBrokerBean>? = emptyList(),
    val fakeBrokerList: List<SearchBrokerBean>? = emptyList(),
    val complainList: List<SearchComplainBean>? = emptyList(),
    val newsList: List<SearchNewsBean>? = emptyList(),
    val questionList: List<SearchQuestion>? = emptyList(),
    var keyword: String
) {

    /**
     * Copies complaint fields by position, including the complaint amount and status, and passes 2
     * as the last argument, against 1 for questions.
     */
    fun complainListToHomeNews(): MutableList<SearchQuestionComplainBean> {
        val homeNewsList = mutableListOf<SearchQuestionComplainBean>()
        complainList?.forEach {
            homeNewsList.add(
                SearchQuestionComplainBean(
                    it.title,
                    it.content,
                    it.avatar,
                    it.country,
                    it.createTime,
                    it.id,
                    it.nickname,
                    it.complainMoney,
                    it.complainStatus,
                    it.firstImg,
                    2
                )
            )
        }
        return homeNewsList
    }

    /**
     * Uses named arguments, so the cover becomes img and the category content becomes label, with
     * contentType fixed at 3.
     */
    fun newsListToHomeNews(): MutableList<HomeNewsBean> {
        val homeNewsList = mutableListOf<HomeNewsBean>()
        newsList?.forEach {
            homeNewsList.add(
                HomeNewsBean(
                    title = it.title,
                    img = it.cover,
                    id = it.id,
                    publishTime = it.publishTime,
                    label = it.categoryContent,
                    contentType = 3
                )
            )
        }
        return homeNewsList
    }

    /**
     * Questions have no amount or status, so 0.0f and 0 fill those slots. The answer text takes
     * the content position, and 1 marks the item as a question.
     */
    fun questionListToHomeNews(): MutableList<SearchQuestionComplainBean> {
        val homeNewsList = mutableListOf<SearchQuestionComplainBean>()
        questionList?.forEach {
            homeNewsList.add(
                SearchQuestionComplainBean(
                    it.title,
                    it.answerContent,
                    it.avatar,
                    it.country,
                    it.createTime,
                    it.id,
                    it.nickname,
                    0.0f,
                    0,
                    it.firstImg,
                    1
                )
            )
        }
        return homeNewsList
    }
}
