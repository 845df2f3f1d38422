/*
 * Empty model for the answer contract that adds no members of its own.
 */
package com.bv.official.right.details.answer

class AnswerModel : AnswerContract.Model
