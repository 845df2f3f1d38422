package com.bv.official.home.evaluation.common.dialog
